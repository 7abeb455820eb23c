package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

/**
 * Combina los flujos: guarda el último valor de cada uno y, cuando todos han
 * emitido al menos una vez, pasa el array de valores a [transform].
 *
 * Las actualizaciones se leen por lotes; un lote termina en cuanto el mismo
 * flujo aporta dos valores en la misma época.
 */
fun concurrentMapCoroutine(
    collector: ValueCollector,
    arrayFactory: () -> Array<Any?>?,
    transform: suspend ValueCollector.(Array<Any?>) -> Unit,
    flows: Array<ValueFlow>
): suspend CoroutineScope.() -> Unit = combine@{
    val totalTasks = flows.size
    // With no flows there is nothing to combine, so it returns without launching any worker.
    if (totalTasks == 0) return@combine

    // Cada posición empieza marcada como "sin valor todavía"
    val resultArray = arrayOfNulls<Any?>(totalTasks)
    resultArray.fill(UNINITIALIZED, 0, totalTasks)

    val channel = createChannel(totalTasks)
    val openFlows = AtomicInteger(totalTasks)

    // Una coroutine por flujo
    for (workerId in 0 until totalTasks) {
        launch(block = FlowWorker(flows, workerId, openFlows, channel, null))
    }

    // Records the epoch in which each flow last delivered. Epoch is a Byte and wraps after 127, so
    // it is only compared for equality.
    val lastReceivedEpoch = ByteArray(totalTasks)
    var missingValues = totalTasks
    var epoch: Byte = 0

    while (true) {
        epoch++
        // La primera lectura de cada época puede suspender; null = canal cerrado
        var received: Any? = channel.receiveResult()
        // A failed receive is treated like a closed channel and ends the loop.
        if (received is FailedResult) received = null
        var update = received as IndexedUpdate? ?: break
        while (true) {
            val index = update.index
            val previous = resultArray[index]
            resultArray[index] = update.value
            // Only a flow's first value lowers the count, so transform runs only once every flow
            // has emitted.
            if (previous === UNINITIALIZED) missingValues--
            // Segundo valor del mismo flujo en esta época: se cierra el lote
            if (lastReceivedEpoch[index] == epoch) break
            lastReceivedEpoch[index] = epoch
            var next: Any? = channel.pollResult()
            if (next is FailedResult) next = null
            update = next as IndexedUpdate? ?: break
        }

        if (missingValues == 0) {
            val dataArray: Array<Any?>? = arrayFactory()
            if (dataArray == null) {
                // Without a factory, transform gets the live array, which later batches overwrite.
                transform(collector, resultArray)
            } else {
                resultArray.copyInto(dataArray)
                transform(collector, dataArray)
            }
        }
    }
}
