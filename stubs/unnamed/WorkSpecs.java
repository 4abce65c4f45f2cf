package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for WorkManager's WorkSpecDao (the specs by id) and its WorkSpec helpers. */
public final class WorkSpecs {
    public final ConcurrentHashMap<String, WorkSpecRecord> specs = new ConcurrentHashMap<>();

    public WorkSpecRecord getWorkSpec(String id) {
        return specs.get(id);
    }

    public static GenerationalId generationalId(WorkSpecRecord spec) {
        return new GenerationalId(spec.id, spec.generation);
    }
}
