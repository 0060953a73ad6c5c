// Part of the stand-in server: a failure answer, its code and the message the app shows.
package standin;

public class Fail extends Exception {
    public final String code;

    public Fail(String code, String message) {
        super(message);
        this.code = code;
    }
}
