package app.messages;

/** Tensor spec: element type (1 = 32-bit float) and shape. */
public final class TensorFormat {
    public final int type;
    public final int[] shape;

    public TensorFormat(int type, int[] shape) {
        this.type = type;
        this.shape = shape;
    }
}
