package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher2 {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    private IoDispatcher2() {
    }
}
