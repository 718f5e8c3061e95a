package app.club.listeners.ui.dialogs;

/**
 * Failure listener that ignores the error.
 * */
public final class NoOpFailureListener implements k.h.a.c.o.f {
    /**
     * Shared stateless instance. The exception is accepted and dropped.
     */
    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

    @Override
    public final void b(Exception exc) {
        p.x.d.j.e(exc, "it");
    }
}
