/*
 * Wraps java.util.Timer scheduling so a Kotlin lambda runs as a TimerTask. Functions that take an
 * existing timer create a task, schedule it and return the task, so the caller can cancel that
 * task alone. The start functions build a new timer through createTimer and return the timer
 * instead. Fixed-rate variants use scheduleAtFixedRate, which keeps the periods tied to the first
 * start and catches up after delays. The others use schedule, which measures each period from the
 * previous actual run.
 */
package unnamed

import java.util.Timer
import java.util.TimerTask

inline fun scheduleFixedRateAt(timer: java.util.Timer, date: java.util.Date, period: Long, noinline action: java.util.TimerTask.() -> Unit): TimerTask {
  val task = createTimerTask(action)
  timer.scheduleAtFixedRate(task, date, period)
  return task
}

/**
 * The timer thread starts when the timer is built; with daemon false it keeps the JVM running
 * until the returned timer is cancelled.
 */
inline fun startTimer(name: kotlin.String?=null, daemon: kotlin.Boolean=false, delay: kotlin.Long=0L, period: kotlin.Long, noinline action: java.util.TimerTask.() -> Unit): Timer {
  val timer = createTimer(name, daemon)
  timer.schedule(createTimerTask(action), delay, period)
  return timer
}

/**
 * Runs once; a negative delay makes Timer throw IllegalArgumentException.
 */
inline fun scheduleOnce(timer: java.util.Timer, delay: kotlin.Long, noinline action: java.util.TimerTask.() -> Unit): TimerTask {
  val task = createTimerTask(action)
  timer.schedule(task, delay)
  return task
}

/**
 * A start date in the past makes the first run happen at once.
 */
inline fun startTimerAt(name: kotlin.String?=null, daemon: kotlin.Boolean=false, startAt: java.util.Date, period: kotlin.Long, noinline action: java.util.TimerTask.() -> Unit): Timer {
  val timer = createTimer(name, daemon)
  timer.schedule(createTimerTask(action), startAt, period)
  return timer
}

inline fun scheduleFixedRate(timer: java.util.Timer, delay: kotlin.Long, period: kotlin.Long, noinline action: java.util.TimerTask.() -> Unit): TimerTask {
  val task = createTimerTask(action)
  timer.scheduleAtFixedRate(task, delay, period)
  return task
}

inline fun scheduleOnceAt(timer: java.util.Timer, date: java.util.Date, noinline action: java.util.TimerTask.() -> Unit): TimerTask {
  val task = createTimerTask(action)
  timer.schedule(task, date)
  return task
}

inline fun scheduleRepeating(timer: java.util.Timer, delay: kotlin.Long, period: kotlin.Long, noinline action: java.util.TimerTask.() -> Unit): TimerTask {
  val task = createTimerTask(action)
  timer.schedule(task, delay, period)
  return task
}

@PublishedApi()
internal fun createTimer(name: kotlin.String?, daemon: kotlin.Boolean): java.util.Timer {
  // A null name leaves Timer's default thread name; daemon is passed through in both cases.
  return if (name != null) Timer(name, daemon) else Timer(daemon)
}

inline fun startFixedRateTimerAt(name: kotlin.String?=null, daemon: kotlin.Boolean=false, startAt: java.util.Date, period: kotlin.Long, noinline action: java.util.TimerTask.() -> Unit): Timer {
  val timer = createTimer(name, daemon)
  timer.scheduleAtFixedRate(createTimerTask(action), startAt, period)
  return timer
}

inline fun startFixedRateTimer(name: kotlin.String?=null, daemon: kotlin.Boolean=false, delay: kotlin.Long=0L, period: kotlin.Long, noinline action: java.util.TimerTask.() -> Unit): Timer {
  val timer = createTimer(name, daemon)
  timer.scheduleAtFixedRate(createTimerTask(action), delay, period)
  return timer
}

@PublishedApi()
internal inline fun createTimerTask(noinline action: java.util.TimerTask.() -> Unit): TimerTask {
  return FunctionTimerTask(action)
}

inline fun scheduleRepeatingAt(timer: java.util.Timer, date: java.util.Date, period: kotlin.Long, noinline action: java.util.TimerTask.() -> Unit): TimerTask {
  val task = createTimerTask(action)
  timer.schedule(task, date, period)
  return task
}
