/*
 * Room DAO for both tables. The bei_data table holds plan rows, each stamped with the midnight of
 * its day, and the word table holds the imported library. Plan queries group rows by that day
 * stamp, and word queries keep import order by id.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.draromex.education.db.entity.BeiData;

import java.util.List;

import app.entity.Word;

/**
 * 词库与背词计划的查询
 */
@Dao
public interface BeiDataDao {

    @Query("SELECT * FROM bei_data")
    List<BeiData> getPlan();

    /**
     * Rows are matched by primary key id, so the items should come from a query.
     */
    @Delete
    void delete(List<BeiData> list);

    /**
     * 已存在的行按 id 替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<BeiData> list);

    /**
     * Returns the book of any one plan row, or null when bei_data has no rows.
     */
    @Query("SELECT book FROM bei_data LIMIT 1")
    String getBookName();

    /**
     * [start, end) 时间段内的计划单词
     */
    @Query("SELECT * FROM bei_data WHERE time >= :start AND time < :end ORDER BY id")
    List<BeiData> query(long start, long end);

    /**
     * Gives each distinct day stamp once, ascending, which lists the plan's days in order.
     */
    @Query("SELECT DISTINCT time FROM bei_data ORDER BY time")
    List<Long> getAllDays();

    /**
     * This is an exact match on the midnight stamp, so day must be a value taken from time, for
     * example from getAllDays.
     */
    @Query("SELECT * FROM bei_data WHERE time = :day ORDER BY id")
    List<BeiData> query(long day);

    /**
     * Returns the library words of one book in import order.
     */
    @Query("SELECT * FROM word WHERE book = :book ORDER BY id")
    List<Word> query(String book);

    /**
     * 词书与分类的名称，按词库中的顺序
     */
    @Query("SELECT book FROM word GROUP BY book ORDER BY MIN(id)")
    List<String> getAllBooks();

    /**
     * 从第 random 个单词起（超出词库时从头数起）的一组单词
     */
    @Query("SELECT * FROM word ORDER BY id LIMIT 20 OFFSET :random % (SELECT COUNT(*) FROM word)")
    List<Word> getRandomWords(int random);
}
