package unnamed;

/** Stand-in for androidx.activity's ActivityResultLauncher: keeps the last input launched; a result given back goes to onResult. */
public final class ResultLauncher {
    public final Object contract;
    public FunctionAction onResult;
    public Object launched;

    ResultLauncher(Object contract) {
        this.contract = contract;
    }

    public void launch(Object input) {
        launched = input;
    }

    /** The activity's answer: handed to the callback. */
    public void deliver(Object result) {
        onResult.invoke(result);
    }
}
