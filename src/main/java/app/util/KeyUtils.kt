package app.util

import android.view.KeyEvent

/**
 * Key predicates for the remote control: the one KeyUtils that screens import under several
 * package names, and below it the free and extension forms that other screens use.
 * Predicates on a KeyEvent take it nullable, as onKey listeners pass it.
 */
object KeyUtils {
    /** The code of the last key press seen by isActionDown/isKeyDown, for isLastKeyCode. */
    @JvmStatic
    var lastKeyCode = KeyEvent.KEYCODE_UNKNOWN
        /**
         * Only isActionDown writes this. isDpadEvent and the key-code checks leave it as it was.
         */
        private set

    @JvmStatic
    fun isActionDown(event: KeyEvent?): Boolean {
        // A null event or any action other than down gives false and leaves lastKeyCode unchanged.
        if (event?.action != KeyEvent.ACTION_DOWN) return false
        lastKeyCode = event.keyCode
        return true
    }

    /**
     * This records lastKeyCode, as isActionDown does.
     */
    @JvmStatic
    fun isKeyDown(event: KeyEvent?) = isActionDown(event)

    /**
     * This records lastKeyCode, as isActionDown does.
     */
    @JvmStatic
    fun isKeyActionDown(event: KeyEvent?) = isActionDown(event)

    /**
     * A null event gives false.
     */
    @JvmStatic
    fun isActionUp(event: KeyEvent?) = event?.action == KeyEvent.ACTION_UP

    @JvmStatic
    fun isKeyUp(event: KeyEvent?) = isActionUp(event)

    /** A key press completed: the release, as the select key is read on MineHeaderView. */
    @JvmStatic
    fun isKeyAction(event: KeyEvent?) = isActionUp(event)

    /**
     * The key code is not checked, so the release of any key counts.
     */
    @JvmStatic
    fun isSelectEvent(event: KeyEvent?) = isActionUp(event)

    /** A press of one of the four direction keys. */
    @JvmStatic
    fun isDpadEvent(event: KeyEvent?) = event?.action == KeyEvent.ACTION_DOWN && isDirectionKey(event.keyCode)

    @JvmStatic
    fun isUpKey(keyCode: Int) = keyCode == KeyEvent.KEYCODE_DPAD_UP

    @JvmStatic
    fun isDownKey(keyCode: Int) = keyCode == KeyEvent.KEYCODE_DPAD_DOWN

    @JvmStatic
    fun isLeftKey(keyCode: Int) = keyCode == KeyEvent.KEYCODE_DPAD_LEFT

    @JvmStatic
    fun isRightKey(keyCode: Int) = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT

    @JvmStatic
    fun isBackKey(keyCode: Int) = keyCode == KeyEvent.KEYCODE_BACK

    @JvmStatic
    fun isDirectionKeyUp(keyCode: Int) = isUpKey(keyCode)

    @JvmStatic
    fun isDirectionKeyDown(keyCode: Int) = isDownKey(keyCode)

    @JvmStatic
    fun isDirectionKeyLeft(keyCode: Int) = isLeftKey(keyCode)

    @JvmStatic
    fun isDirectionKeyRight(keyCode: Int) = isRightKey(keyCode)

    @JvmStatic
    fun isDpadUp(keyCode: Int) = isUpKey(keyCode)

    @JvmStatic
    fun isDpadDown(keyCode: Int) = isDownKey(keyCode)

    @JvmStatic
    fun isDpadLeft(keyCode: Int) = isLeftKey(keyCode)

    @JvmStatic
    fun isDpadRight(keyCode: Int) = isRightKey(keyCode)

    @JvmStatic
    fun isDirectionKey(keyCode: Int) =
        isUpKey(keyCode) || isDownKey(keyCode) || isLeftKey(keyCode) || isRightKey(keyCode)

    @JvmStatic
    fun isDpadKey(keyCode: Int) = isDirectionKey(keyCode)

    @JvmStatic
    fun isVerticalKey(keyCode: Int) = isUpKey(keyCode) || isDownKey(keyCode)

    /** OK on the remote (D-pad centre) or an Enter key. */
    @JvmStatic
    fun isConfirmKey(keyCode: Int) = keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
        keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER

    @JvmStatic
    fun isOkKey(keyCode: Int) = isConfirmKey(keyCode)

    @JvmStatic
    fun isSelectKey(keyCode: Int) = isConfirmKey(keyCode)

    @JvmStatic
    fun isPageUpKey(keyCode: Int) = keyCode == KeyEvent.KEYCODE_PAGE_UP

    /** A key that leaves the page (Back), which the rows answer by stopping their preview. */
    @JvmStatic
    fun isKeyOutSide(keyCode: Int) = isBackKey(keyCode)

    /**
     * Before any down is seen, lastKeyCode is KEYCODE_UNKNOWN, so only that code matches.
     */
    @JvmStatic
    fun isLastKeyCode(keyCode: Int) = lastKeyCode == keyCode
}

// Free and extension forms. A property and a function of one name need distinct JVM names.

fun Int.isUpKey() = KeyUtils.isUpKey(this)

fun Int.isDownKey() = KeyUtils.isDownKey(this)

fun Int.isLeftKey() = KeyUtils.isLeftKey(this)

fun Int.isRightKey() = KeyUtils.isRightKey(this)

fun Int.isBackKey() = KeyUtils.isBackKey(this)

fun Int.isVerticalKey() = KeyUtils.isVerticalKey(this)

val Int.isLeftKey @JvmName("isLeftKeyCode") get() = KeyUtils.isLeftKey(this)

val Int.isRightKey @JvmName("isRightKeyCode") get() = KeyUtils.isRightKey(this)

val Int.isBackKey @JvmName("isBackKeyCode") get() = KeyUtils.isBackKey(this)

val Int.isVertical get() = KeyUtils.isVerticalKey(this)

fun KeyEvent?.isActionDown() = KeyUtils.isActionDown(this)

fun KeyEvent?.isKeyDown() = KeyUtils.isKeyDown(this)

/**
 * Reading this property records lastKeyCode, as isActionDown does.
 */
val KeyEvent?.isDown get() = KeyUtils.isActionDown(this)

/**
 * The extension KeyEvent?.isActionDown() compiles to the same static isActionDown(KeyEvent) in
 * this file's class, so this one needs another JVM name.
 */
@JvmName("isActionDownEvent")
fun isActionDown(event: KeyEvent?) = KeyUtils.isActionDown(event)

fun isDpadEvent(event: KeyEvent?) = KeyUtils.isDpadEvent(event)

fun isUp(keyCode: Int) = KeyUtils.isUpKey(keyCode)

fun isDown(keyCode: Int) = KeyUtils.isDownKey(keyCode)

fun isLeft(keyCode: Int) = KeyUtils.isLeftKey(keyCode)

fun isRight(keyCode: Int) = KeyUtils.isRightKey(keyCode)

fun isDpadUp(keyCode: Int) = KeyUtils.isUpKey(keyCode)

fun isDpadDown(keyCode: Int) = KeyUtils.isDownKey(keyCode)
