/*
 * Fans log calls out to planted trees. The FOREST companion is itself a Tree, and it forwards each
 * verbose, debug and error call, with its arguments, to every tree in its array.
 */
package app.log

class Logger {

  abstract class Tree {

    private val explicitTag = ThreadLocal<String>()

    abstract fun verbose(message: String?, vararg args: Any)

    abstract fun debug(message: String?, vararg args: Any)

    abstract fun error(t: Throwable?)
  }

  // Forwards every call to all planted trees.
  companion object FOREST : Tree() {
    private val trees = ArrayList<Tree>()

    @Volatile
    private var treeArray: Array<Tree> = emptyArray()

    override fun verbose(message: String?, vararg args: Any) {
      treeArray.forEach {
        it.verbose(message, *args)
      }
    }

    override fun debug(message: String?, vararg args: Any) {
      treeArray.forEach {
        it.debug(message, *args)
      }
    }

    override fun error(t: Throwable?) {
      treeArray.forEach {
        it.error(t)
      }
    }
  }
}
