/*
 * Logbook strategy that hands the request to the sink as soon as it is sent, then hands the
 * request and response together once the exchange completes.
 */
package dev.taltatia.logbook

import org.zalando.logbook.Correlation
import org.zalando.logbook.HttpRequest
import org.zalando.logbook.HttpResponse
import org.zalando.logbook.Precorrelation
import org.zalando.logbook.Sink
import org.zalando.logbook.Strategy

class LogbookPartialLogStrategy : Strategy {

        override fun write(
            precorrelation: Precorrelation,
            request: HttpRequest,
            sink: Sink
        ) {
            sink.write(precorrelation, request)
        }

    /**
     * The request goes to the sink a second time here, paired with its response.
     */
    override fun write(
        correlation: Correlation,
        request: HttpRequest,
        response: HttpResponse,
        sink: Sink
    ) {
        sink.write(correlation, request, response)
    }
}
