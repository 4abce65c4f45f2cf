package unnamed;

public interface WeightedItem extends m30 {
	@Override
	default n30 getKey() {
		return s51.j;
	}

	float weight();
}
