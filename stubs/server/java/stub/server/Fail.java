package stub.server;

/** A refused request: the stand-in answers {"code":code,"msg":msg,"data":null}. */
public class Fail extends RuntimeException {
    public final int code;

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** Code 1 with a message: the usual refusal the app shows as a toast. */
    public Fail(String msg) {
        this(1, msg);
    }
}
