/*
 * Tracks activities in one process-wide stack held in the companion object, so every AppManager
 * shares it, and instance lazily creates a single manager on first access. addActivity pushes an
 * activity and creates the stack on its first call. The other methods read or trim from the top:
 * currentActivity and the two look-back properties index from the end, and removeActivity both
 * drops and finishes an activity. finishAllActivity finishes every entry and clears the stack, and
 * exitApp runs it before ending the process. Until addActivity has run, the stack is null, and
 * each method returns early or yields null.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Stack

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
class AppManager {

    /**
     * Both the manager and the stack are stored here, so they are shared by every AppManager
     * object.
     */
    companion object {

        private var appManager: AppManager? = null

        /**
         * 单一实例
         */
        val instance: AppManager
            get() {
                // The manager is created on first access, and later reads return the same object.
                if (appManager == null) {
                    appManager = AppManager()
                }
                return appManager as AppManager
            }

        private var activityStack: Stack<Activity>? = null
    }

    /**
     * 结束当前Activity（Stack中的最后一个）
     */
    fun finishCurrentActivity() {
        // Nothing to finish when the stack was never created or is empty. The same applies in
        // currentActivity, which then returns null.
        if (activityStack == null || activityStack!!.isEmpty()) {
            return
        }
        // lastElement is the most recently added activity, and removeActivity both removes it from
        // the stack and finishes it.
        val activity = activityStack!!.lastElement()
        removeActivity(activity)
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        if (activityStack == null) {
            return
        }
        var i = 0
        val size = activityStack!!.size
        // The size is read once before the loop, and each entry is finished in order from bottom
        // to top before clear() empties the stack in one step.
        while (i < size) {
            if (null != activityStack!![i]) {
                activityStack!![i].finish()
            }
            i++
        }
        activityStack!!.clear()
    }

    /**
     * Second from the top: with [A, B, C], size 3 gives index 1, which is B; with fewer than two
     * entries the result is null.
     */
    val lastSecondActivity: Activity?
        get() {
            if (activityStack == null) {
                return null
            } else {
                var size = activityStack!!.size
                val index: Int
                if (size > 1) {
                    index = size - 2
                } else {
                    return null
                }
                return activityStack!![index]
            }
        }

    /**
     * Third from the top: with [A, B, C], size 3 gives index 0, which is A; with fewer than three
     * entries the result is null.
     */
    val lastThreeActivity: Activity?
        get() {
            if (activityStack == null) {
                return null
            } else {
                var size = activityStack!!.size
                val index: Int
                if (size > 2) {
                    index = size - 3
                } else {
                    return null
                }
                return activityStack!![index]
            }
        }

    /**
     * 将activity入栈
     */
    fun addActivity(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack!!.add(activity)
    }

    /**
     * 弹出activity
     */
    fun removeActivity(activity: Activity) {
        if (activityStack != null) {
            // Stack.remove drops only the first equal entry, and if the stack is still null the
            // activity is not finished either.
            activityStack!!.remove(activity)
            activity.finish()
        }
    }

    /**
     * 当前Activity（是Stack中的最后一个）
     */
    fun currentActivity(): Activity? {
        return if (activityStack != null && !activityStack!!.isEmpty()) {
            activityStack!!.lastElement()
        } else {
            null
        }
    }

    /**
     * 结束指定类名的Activity
     */
    fun finishActivity(cls: Class<*>) {
        if (activityStack == null) {
            return
        }
        // 遍历副本，removeActivity会修改栈
        val iterable: List<Activity> = activityStack!!.toList()
        for (activity in iterable) {
            // This is an exact class match, so subclasses of cls are left on the stack.
            if (activity::class.java == cls) {
                removeActivity(activity)
            }
        }
    }

    /**
     * 应用是否退至后台
     */
    @SuppressLint("NewApi")
    fun isApplicationBroughtToBackground(context: Context): Boolean {
        var isBackground = false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the most recent task is inspected, and the app counts as in the background when
        // that task's top activity belongs to another package. An empty list gives false.
        val tasks = activityManager.getRunningTasks(1)
        if (!tasks.isEmpty()) {
            val topActivity = tasks[0].topActivity
            if (topActivity?.packageName != context.packageName) {
                isBackground = true
            }
        }
        return isBackground
    }

    /**
     * 退出应用程序
     */
    fun exitApp(context: Context) {
        try {
            // Tracked activities are finished first, and then the process is killed.
            finishAllActivity()
            // 杀掉该应用进程
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
        } catch (e: Exception) {
        }
    }
}
