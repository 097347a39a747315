package wrapper;

/**
 * Stand-in for the vendor player library's controller wrapper; the app names it only as the
 * parameter of com.ixvavel.controller.controller.IGestureComponent#attach.
 */
public interface ControlWrapper {
}
