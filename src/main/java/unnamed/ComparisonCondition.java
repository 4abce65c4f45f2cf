package unnamed;

public final class ComparisonCondition implements ContentSlot {
    public final int mode;
    public final ScrollDelegate state;

    public ComparisonCondition(ScrollDelegate state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override // unnamed.ContentSlot
    public final Object invoke() {
        ScrollDelegate state = this.state;
        // Mode 0 compares against the limit; any other mode checks for a positive position.
        switch (this.mode) {
            case 0:
                return state.current.getIntValue() < state.limit.getIntValue();
            default:
                return state.current.getIntValue() > 0;
        }
    }
}
