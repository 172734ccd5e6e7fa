/*
 * Room entity for one planned word, plus a factory that turns an ordered word list into a
 * day-by-day plan. Each plan row copies the word's text, phonetic, explanation and book. It stores
 * the local midnight of its day in time, and flag starts false.
 */
package com.draromex.education.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.entity.Word;

/**
 * 背词计划中的一个单词，time 为它所在那天的零点
 */
@Entity(tableName = "bei_data")
public class BeiData {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String text;
    public String phonetic;
    public String explain;
    /**
     * 是否已背完
     */
    public boolean flag;
    public long time;
    public String book;

    /**
     * 从今天起每天 count 个单词，按词库顺序排入计划
     */
    public static List<BeiData> createNewPlan(List<Word> words, int count) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        List<BeiData> plan = new ArrayList<>();
        for (int i = 0; i < words.size(); i++) {
            // The day advances each time count words have been placed. With count 3, indexes 0 to
            // 2 fall on today, 3 to 5 on tomorrow, and 6 starts the third day. count must be
            // positive.
            if (i > 0 && i % count == 0) {
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            Word word = words.get(i);
            BeiData data = new BeiData();
            data.text = word.text;
            data.phonetic = word.phonetic;
            data.explain = word.explain;
            data.book = word.book;
            data.time = day.getTimeInMillis();
            plan.add(data);
        }
        return plan;
    }
}
