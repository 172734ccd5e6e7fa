/*
 * Room entity for one library word, filled row by row from the asset import.
 */
package app.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 词库中的单词，book 为所属词书或分类
 */
@Entity(tableName = "word")
public class Word {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String text;
    public String phonetic;
    public String explain;
    public String book;
}
