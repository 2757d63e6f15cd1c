/*
 * Holds one text, fixed at construction and read back through getText.
 */
package data;

/**
 * A call's result that is a text.
 */
public final class TextResult {
    private final String text;

    public TextResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
