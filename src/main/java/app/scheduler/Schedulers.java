/*
 * Builds RxJava schedulers once, while the class initializes, and exposes them as public final
 * fields; computation and single are also returned through RxJava plugin hooks. Each supplier
 * returns a scheduler kept in a nested holder class. A holder initializes, and so creates its
 * scheduler, the first time its supplier runs. That first run is triggered by RxJavaPlugins from
 * the static block, unless an init handler installed there takes the supplier instead.
 */
package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.Callable;

/**
 * Holds the shared scheduler instances, each created lazily through a supplier.
 */
public final class Schedulers {

    @NonNull
    public static final Scheduler trampolineScheduler;
    @NonNull
    public static final Scheduler singleScheduler;
    @NonNull
    public static final Scheduler computationScheduler;
    @NonNull
    public static final Scheduler ioScheduler;
    @NonNull
    public static final Scheduler sharedScheduler;

    public static final class TrampolineHolder {
        /**
         * Despite its name, this holder creates a NewThreadScheduler, and trampolineScheduler
         * receives that scheduler through initNewThreadScheduler.
         */
        public static final Scheduler scheduler = new NewThreadScheduler();
    }

    public static final class SingleHolder {
        public static final Scheduler scheduler = new SingleScheduler();
    }

    public static final class ComputationHolder {
        public static final Scheduler scheduler = new ComputationScheduler();
    }


    public static final class IoHolder {
        public static final Scheduler scheduler = new IoScheduler();
    }

    /**
     * Each call passes the stored instance through RxJavaPlugins.onComputationScheduler instead of returning the field
     * directly.
     */
    @NonNull
    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    /**
     * Each call passes the stored instance through RxJavaPlugins.onSingleScheduler instead of returning the field
     * directly.
     */
    @NonNull
    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(singleScheduler);
    }

    static {
        // These final fields are set only here. sharedScheduler comes straight from TrampolineScheduler.instance() with
        // no supplier, so no holder defers its creation.
        trampolineScheduler = RxJavaPlugins.initNewThreadScheduler(new TrampolineSupplier());
        singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleSupplier());
        computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
        sharedScheduler = TrampolineScheduler.instance();
        ioScheduler = RxJavaPlugins.initIoScheduler(new IoSupplier());
    }

    /**
     * The suppliers let RxJavaPlugins receive creation as a Callable. Each call returns the same
     * instance from the holder.
     */
    public static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    public static final class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    public static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    public static final class TrampolineSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return TrampolineHolder.scheduler;
        }
    }
}
