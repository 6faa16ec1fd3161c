/*
 * Part of the small working replacement for androidx.databinding:databinding-runtime (not served by Maven Central);
 * see ViewDataBinding. Observes a StateFlow (any Flow) field of a binding: it is collected in the lifecycle owner's
 * lifecycleScope, and each value makes the binding handle a change of that field.
 */
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ViewDataBindingKtx {
    private static final ViewDataBinding.CreateWeakListener CREATE_STATE_FLOW_LISTENER =
            (viewDataBinding, localFieldId) -> new StateFlowListener(viewDataBinding, localFieldId).mListener;

    private ViewDataBindingKtx() {
    }

    /** Observes {@code observable} as local field {@code localFieldId} (null stops observing). */
    public static boolean updateStateFlowRegistration(ViewDataBinding viewDataBinding, int localFieldId,
            Flow<?> observable) {
        viewDataBinding.mInStateFlowRegisterObserver = true;
        try {
            return viewDataBinding.updateRegistration(localFieldId, observable, CREATE_STATE_FLOW_LISTENER);
        } finally {
            viewDataBinding.mInStateFlowRegisterObserver = false;
        }
    }

    private static final class StateFlowListener implements ViewDataBinding.ObservableReference {
        final ViewDataBinding.WeakListener mListener;
        private LifecycleOwner mLifecycleOwner;
        private Job mJob;

        StateFlowListener(ViewDataBinding binder, int localFieldId) {
            mListener = new ViewDataBinding.WeakListener(binder, localFieldId, this);
        }

        @Override
        public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (mLifecycleOwner == lifecycleOwner) {
                return;
            }
            stop();
            mLifecycleOwner = lifecycleOwner;
            Object target = mListener.getTarget();
            if (lifecycleOwner != null && target != null) {
                start(lifecycleOwner, target);
            }
        }

        @Override
        public void addListener(Object target) {
            if (mLifecycleOwner != null) {
                start(mLifecycleOwner, target);
            }
        }

        @Override
        public void removeListener(Object target) {
            stop();
        }

        @SuppressWarnings("unchecked")
        private void start(LifecycleOwner owner, Object target) {
            stop();
            Flow<Object> flow = FlowKt.onEach((Flow<Object>) target, (value, continuation) -> {
                mListener.onChanged();
                return Unit.INSTANCE;
            });
            mJob = FlowKt.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(owner));
        }

        private void stop() {
            if (mJob != null) {
                mJob.cancel(null);
                mJob = null;
            }
        }
    }
}
