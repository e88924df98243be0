package app.messages;

/** Tensor spec: element type (1 = 32-bit float) and shape. */
public final class r3 {
    public final int type;
    public final int[] shape;

    public r3(int type, int[] shape) {
        this.type = type;
        this.shape = shape;
    }
}
