/*
 * Queues update messages into a coroutine channel, or builds a ContextTaskProvider, depending on
 * which constructor made the instance. The four Object fields are shared by both uses: the
 * coroutine constructor fills them with a scope, a consumer, a channel and a counter, and the
 * InstanceHolder constructor fills them with four holders. enqueue works only on the first kind
 * and get only on the second; otherwise their casts throw ClassCastException. enqueue offers each
 * element to the channel and launches a DrainTask in the scope when the pending counter was zero.
 */
package app.backend;

import actor.ActorMessage;
import actor.CompletionListener;
import actor.DrainTask;
import actor.MessageConsumer;
import actor.UndeliveredHandler;

import channels.BufferedSendChannel;
import channels.ChannelFactory;
import channels.SendOutcome;

import completion.CompleteAction;

import components.InstanceHolder;
import components.ValueSource;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import inject.ComponentProvider;
import inject.DeferredProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.channels.ClosedSendChannelException;

public final class ChannelSender implements ValueSource {
    public final Object scope;
    public final Object handler;
    public final Object channel;
    public final Object pendingCount;

    public ChannelSender(CoroutineScope scope, CompleteAction adManager, UndeliveredHandler onUndeliveredElement, MessageConsumer handler) {
        // A null onUndeliveredElement throws here, before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onUndeliveredElement, "onUndeliveredElement");
        this.scope = scope;
        this.handler = handler;
        // The requested capacity is Integer.MAX_VALUE; the remaining arguments are passed through
        // as given.
        this.channel = ChannelFactory.create(Integer.MAX_VALUE, 6, null);
        this.pendingCount = new AtomicInteger(0);
        // The undelivered-element completion handler is registered only when the scope's context
        // has a Job element.
        final Job parseStatus = scope.getCoroutineContext().get(Job.Key);
        if (parseStatus != null) {
            parseStatus.invokeOnCompletion(new CompletionListener(adManager, this, onUndeliveredElement));
        }
    }

    public void enqueue(ActorMessage.Update element) {
        // offer returns an outcome object instead of suspending; any outcome that is neither
        // Closed nor Failure is treated as accepted.
        final Object result = ((BufferedSendChannel) this.channel).offer(element);
        if (result instanceof SendOutcome.Closed) {
            final SendOutcome.Closed closed = (SendOutcome.Closed) result;
            final Throwable cause = closed.cause;
            // A channel closed without a cause yields a ClosedSendChannelException. Otherwise the
            // stored cause is rethrown unchanged, even if it is a checked exception.
            throw rethrow(cause == null ? new ClosedSendChannelException("Channel was closed normally") : cause);
        }
        if (result instanceof SendOutcome.Failure) {
            throw new IllegalStateException("Check failed.");
        }
        // only the first pending message starts the consumer
        if (((AtomicInteger) this.pendingCount).getAndIncrement() == 0) {
            final DrainTask drainTask = new DrainTask(this, null);
            // EmptyCoroutineContext adds nothing, so the task runs in the scope's own context, and
            // the DEFAULT start schedules it at once.
            BuildersKt.launch((CoroutineScope) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, drainTask);
        }
    }

    @Override
    public Object get() {
        // Each holder's value is unwrapped and cast to the parameter type ContextTaskProvider
        // expects, in the same order the second constructor stored them.
        final ComponentProvider appModule = (ComponentProvider) ((InstanceHolder) this.scope).value;
        final ComponentProvider asyncMessageManager = (ComponentProvider) ((InstanceHolder) this.handler).value;
        final DeferredProvider instantiator = (DeferredProvider) ((InstanceHolder) this.channel).value;
        final Executor executor = (Executor) ((InstanceHolder) this.pendingCount).value;
        return new ContextTaskProvider(appModule, asyncMessageManager, instantiator, executor);
    }

    public ChannelSender(InstanceHolder appModule, InstanceHolder asyncMessageManager, InstanceHolder instantiator, InstanceHolder executor) {
        this.scope = appModule;
        this.handler = asyncMessageManager;
        this.channel = instantiator;
        this.pendingCount = executor;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
