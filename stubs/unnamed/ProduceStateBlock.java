package unnamed;

import kotlin.jvm.functions.Function2;

/** Part of the Compose stand-in's produceState: runs the producer with the produced state as its scope. */
final class ProduceStateBlock implements Function2 {
    private final Object producer;
    private final MutableState state;

    ProduceStateBlock(Object producer, MutableState state) {
        this.producer = producer;
        this.state = state;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((Function2) producer).invoke(state, continuation);
    }
}
