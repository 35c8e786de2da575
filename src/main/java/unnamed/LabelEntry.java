/*
 * Plain holder that pairs a text label and a detail with an integer code. All fields are public
 * and can be changed.
 */
package unnamed;

public class LabelEntry {
    public String label;
    public int code;
    public String detail;

    public LabelEntry(String label, int code, String detail) {
        this.label = label;
        this.code = code;
        this.detail = detail;
    }
}
