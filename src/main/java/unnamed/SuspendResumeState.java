package unnamed;

public final class SuspendResumeState extends m20 {

    public dh2 saved;
    public Object result;
    public int label;

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits unchanged.
        this.label = this.label | Integer.MIN_VALUE;
        return i63.h(null, null, this);
    }

    public SuspendResumeState(l20 completion) {
        super(completion);
    }
}
