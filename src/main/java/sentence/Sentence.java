/*
 * Plain holder pairing a sentence with its note text.
 */
package sentence;

/**
 * 句子与译文
 */
public class Sentence {
    public String content;
    public String note;
}
