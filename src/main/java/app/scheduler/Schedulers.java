package app.scheduler;

import d8.l_2;
import d8.m_2;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.Callable;

import q7.e_2;

/**
 * Holds the shared scheduler instances, each created lazily through a supplier.
 */
public final class Schedulers {

    @NonNull
    public static final e_2 trampolineScheduler;
    @NonNull
    public static final e_2 singleScheduler;
    @NonNull
    public static final e_2 computationScheduler;
    @NonNull
    public static final e_2 ioScheduler;
    @NonNull
    public static final e_2 sharedScheduler;

    /**
     * The JVM initializes a holder class on first access. Each scheduler is therefore built only
     * when its supplier's call() first runs, and at most once.
     */
    public static final class TrampolineHolder {
        public static final e_2 scheduler = new l_2();
    }

    public static final class SingleHolder {
        public static final e_2 scheduler = new d8.b_2();
    }

    public static final class ComputationHolder {
        public static final e_2 scheduler = new d8.d();
    }


    public static final class IoHolder {
        public static final e_2 scheduler = new d8.e_2();
    }

    /**
     * Each call passes the stored instance through f8.a_2.m instead of returning the field
     * directly.
     */
    @NonNull
    public static e_2 computation() {
        return f8.a_2.m(computationScheduler);
    }

    /**
     * Each call passes the stored instance through f8.a_2.k instead of returning the field
     * directly.
     */
    @NonNull
    public static e_2 single() {
        return f8.a_2.k(singleScheduler);
    }

    static {
        // These final fields are set only here. sharedScheduler comes straight from m_2.e() with
        // no supplier, so no holder defers its creation.
        trampolineScheduler = f8.a_2.h(new TrampolineSupplier());
        singleScheduler = f8.a_2.e(new SingleSupplier());
        computationScheduler = f8.a_2.f(new ComputationSupplier());
        sharedScheduler = m_2.e();
        ioScheduler = f8.a_2.g(new IoSupplier());
    }

    public static final class ComputationSupplier implements Callable<e_2> {
        @Override
        public e_2 call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    public static final class IoSupplier implements Callable<e_2> {
        @Override
        public e_2 call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    public static final class SingleSupplier implements Callable<e_2> {
        @Override
        public e_2 call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    public static final class TrampolineSupplier implements Callable<e_2> {
        @Override
        public e_2 call() throws Exception {
            return TrampolineHolder.scheduler;
        }
    }
}
