/*
 * Random source that fetches the calling thread's ThreadLocalRandom on each access instead of
 * holding one.
 */
package app.random2

import app.random.AbstractRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadRandom : AbstractRandomSource() {
  override val random: Random
    get() = ThreadLocalRandom.current()

  override fun nextLong2(origin: Long, bound: Long): Long =
      ThreadLocalRandom.current().nextLong(origin, bound)
}
