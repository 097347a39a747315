package app.util

import com.blankj.utilcode.util.BusUtils

/**
 * utilcode's BusUtils finds the @BusUtils.Bus subscribers through its build plugin, which writes
 * a registerBus call for each into BusUtils at build time. This build has no such plugin, so the
 * same table is written here and handed to BusUtils' own registerBus (through its package entry
 * registerBus4Test) once, when the application starts and before any subscriber registers.
 */
object BusRegistry {

    /** tag, subscriber class, method, parameter type ("" for none). */
    private val subscribers = listOf(
        arrayOf("receive_center_key", "com.ixvavel.movie.mi.model.main.fragment.CommonFragment", "onReceiveCenterKey", ""),
        arrayOf("receive_center_key", "com.ixvavel.movie.mi.model.main.fragment.CommonlyUsedFragment", "onReceiveCenterKey", ""),
        arrayOf("receive_center_key", "com.ixvavel.movie.mi.model.main.fragment.FreshFragment", "onReceiveCenterKey", ""),
        arrayOf("receive_center_key", "com.ixvavel.movie.mi.model.main.fragment.MineFragment", "onReceiveCenterKey", ""),
        arrayOf("refresh_mine_data", "com.ixvavel.movie.mi.model.main.fragment.MineFragment", "refreshData", ""),
        arrayOf("topicRequestFocus", "com.ixvavel.movie.mi.model.topic.TopicPageActivity", "processRequest",
            "com.ixvavel.movie.mi.common.busevent.bean.TopicRequestFocusEvent"),
        arrayOf("searchTagHasFocusPosition", "com.ixvavel.movie.mi.model.search.NewSearchActivity", "onReceiveSelectedTagName",
            "java.lang.String"),
    )

    private var registered = false

    @JvmStatic
    @Synchronized
    fun init() {
        if (registered) return
        registered = true
        // Looked up by name and by this exact parameter list. If BusUtils renames or reshapes
        // registerBus4Test, this throws NoSuchMethodException at startup.
        val registerBus = BusUtils::class.java.getDeclaredMethod(
            "registerBus4Test", String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType
        ).apply { isAccessible = true }
        // Rows register in table order. Each row destructures into its four strings.
        for ((tag, className, funName, paramType) in subscribers) {
            // Not sticky, delivered on the posting thread, priority 0: the @Bus defaults.
            registerBus.invoke(null, tag, className, funName, paramType, "", false, "POSTING", 0)
        }
    }
}
