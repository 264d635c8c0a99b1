// Stands in for WorkManager's LiveDataUtils.dedupedMappedLiveDataFor observer: each value is mapped
// on the task executor, and only a result that differs from the last one is published.
package unnamed;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class DedupingMapper implements Observer {
    public final TaskExecutorHandle taskExecutor;
    public final Object lock;
    public final ValueMapper mapper;
    public final MediatingLiveData mediator;
    public Object lastValue;
    public boolean hasValue;

    public DedupingMapper(TaskExecutorHandle taskExecutor, Object lock, ValueMapper mapper, MediatingLiveData mediator) {
        this.taskExecutor = taskExecutor;
        this.lock = lock;
        this.mapper = mapper;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object value) {
        this.taskExecutor.serialExecutor.execute(() -> {
            synchronized (this.lock) {
                Object mapped = this.mapper.apply(value);
                if (!this.hasValue || !Objects.equals(this.lastValue, mapped)) {
                    this.hasValue = true;
                    this.lastValue = mapped;
                    this.mediator.publish(mapped);
                }
            }
        });
    }
}
