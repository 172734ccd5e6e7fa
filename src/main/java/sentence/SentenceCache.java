/*
 * Process-wide sentence cache whose validity is timed from save, not from setSentences.
 */
package sentence;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * 句子缓存，保存后一小时内有效
 */
public class SentenceCache {

    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3600000.
     */
    private static final long EXPIRE = 60 * 60 * 1000L;

    private static List<Sentence> sentences = new ArrayList<>();
    private static long savedAt;

    /**
     * 有效的缓存句子，失效时为空列表
     */
    public static List<Sentence> getSentences() {
        return isExpired() ? new ArrayList<>() : sentences;
    }

    public static void setSentences(List<Sentence> list) {
        sentences = list;
    }

    /**
     * 记下保存时间，有效期从此算起
     */
    public static void save() {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the hour
        // is measured as real elapsed time.
        savedAt = SystemClock.elapsedRealtime();
    }

    public static boolean isExpired() {
        // An empty list also counts as expired. Saved at 1000 ms, the cache expires once elapsed
        // time passes 3601000.
        return sentences.isEmpty() || SystemClock.elapsedRealtime() - savedAt > EXPIRE;
    }
}
