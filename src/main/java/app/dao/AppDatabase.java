/*
 * Room database holding the word library and the memorizing plan, opened once per process through
 * a synchronized singleton. The first time the database file is created, the create callback fills
 * the word table from a tab-separated asset. Later opens skip the import, because Room calls
 * onCreate only for a new file. Main-thread queries are allowed, so DAO calls may run on the UI
 * thread.
 */
package app.dao;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.draromex.education.db.entity.BeiData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import app.entity.Word;

/**
 * 应用数据库：词库和背词计划
 */
@Database(entities = {Word.class, BeiData.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // The shared instance is built on the first call and reused for the rest of the process.
    private static AppDatabase instance;

    public abstract BeiDataDao beiDataDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so that the database and the import callback don't
            // hold an activity.
            final Context app = context.getApplicationContext();
            instance = Room.databaseBuilder(app, AppDatabase.class, "word.db")
                    // 页面在主线程写回勾选状态
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            // The import runs inside Room's creation step, so it finishes before
                            // the first query on a new file returns.
                            importWords(app, db);
                        }
                    })
                    .build();
        }
        return instance;
    }

    /**
     * 首次建库时导入 assets/words.tsv：词书、单词、音标、释义
     */
    private static void importWords(Context context, SupportSQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("words.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Each line is split on tabs, and the fields bind in order to book, text, phonetic
                // and explain; the id comes from autoincrement.
                db.execSQL("INSERT INTO word (book, text, phonetic, explain) VALUES (?, ?, ?, ?)",
                        line.split("\t"));
            }
        } catch (IOException e) {
            // The callback can't throw a checked exception, so an I/O failure is rethrown
            // unchecked and aborts database creation.
            throw new UncheckedIOException(e);
        }
    }
}
