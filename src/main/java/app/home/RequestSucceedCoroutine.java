package app.home;

import app.model.Setting;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The SAVE action of the home screen's snackbar: the pending semester and class become the
 * current setting. YearSyncCoroutine copies them and reads the class row off the main thread,
 * then ClassInfoSaver stores the setting under "class_info", which every other screen reads.
 */
public final class RequestSucceedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingFragment fragment;
    public final Setting setting = new Setting();
    public final Ref.ObjectRef holder = new Ref.ObjectRef();
    private int label;

    public RequestSucceedCoroutine(SettingFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestSucceedCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestSucceedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            Object synced = BuildersKt.withContext(Dispatchers.getIO(), new YearSyncCoroutine(this.setting, this.fragment, this.holder, null), this);
            if (synced == suspended) {
                return suspended;
            }
        }
        new ClassInfoSaver(this.setting, this.fragment, null).invokeSuspend(Unit.INSTANCE);
        AppUtils.showToast("Saved Successfully!", this.fragment.requireContext(), (byte) 1);
        return Unit.INSTANCE;
    }
}
