// Stand-in for gomobile's go.Seq, the bridge that hands the Android context to the sing-box
// libbox gomobile core. Like the libbox stand-in beside it, it routes no traffic: it only keeps
// the context it is given.
package go;

public final class Seq {

    private static Object context;

    private Seq() {
    }

    /**
     * Takes any Object and only stores it, where gomobile's Seq takes an Android Context and
     * passes it on to the Go runtime.
     */
    public static void setContext(Object context) {
        Seq.context = context;
    }
}
