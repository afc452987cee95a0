// Stand-in for Anko (org.jetbrains.anko.custom async), which no registry serves: runs a task on a
// background thread; an exception in the task ends it quietly.
package org.jetbrains.anko.custom

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val executor: ExecutorService = Executors.newCachedThreadPool()

fun <T> T.async(task: T.() -> Unit): Future<Unit> = executor.submit<Unit> {
    try {
        task()
    } catch (e: Throwable) {
    }
}
