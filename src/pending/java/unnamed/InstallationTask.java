package unnamed;

import com.google.firebase.installations.FirebaseInstallationsException;

import java.io.IOException;

/**
 * Dispatches on taskType. Case 0 refreshes a Firebase installation, case 1 finishes a
 * VectorFragment load, and any other value finishes a ViewFragment load. target must have the
 * matching type.
 */
public final class InstallationTask implements Runnable {
    public final int taskType;
    public final Object target;
    public final boolean force;

    @Override
    public final void run() {
        switch (taskType){
            case 0:{
                com.google.firebase.installations.a installations = (com.google.firebase.installations.a) target;
                boolean forceRefresh = force;

                RegistrationState currentState;
                GenerateFidLock lock =null;
                // The state is read under the class-wide lock and the GenerateFidLock. The second
                // lock is released in finally, so a failed read still frees it. If open returns
                // null, the read runs without that lock.
                synchronized (com.google.firebase.installations.a.m) {
                    ConfigSource appConfig = installations.a_4;
                    appConfig.validate();

                    lock = GenerateFidLock.open(appConfig.context);
                    try {
                        currentState = installations.c.c();
                    }finally {
                        if (lock != null) {
                            lock.release2();
                        }
                    }
                }
                RegistrationState logAndPut;
                RegistrationStatus.Status currentStateStatus = currentState.getStatus();
                try {
                    // Unregistered or failed states go through h, and registered ones through d.
                    if (currentStateStatus == RegistrationStatus.Status.REGISTER_ERROR || currentStateStatus == RegistrationStatus.Status.UNREGISTERED){
                        logAndPut = installations.h(currentState);
                    }else{
                        // registered: only refresh the token when forced or when needed
                        if (!forceRefresh && !installations.d.a(currentState)){
                            return;
                        }
                        logAndPut = installations.d(currentState);
                    }
                }catch (FirebaseInstallationsException ex){
                    installations.i(ex);
                    return;
                }
                installations.e(logAndPut);
                installations.l(currentState, logAndPut);

                // k receives the token only when the new state is REGISTERED.
                if (logAndPut.getStatus() == RegistrationStatus.Status.REGISTERED){
                    installations.k(logAndPut.token);
                }
                RegistrationStatus.Status newStateStatus = logAndPut.getStatus();
                if (newStateStatus == RegistrationStatus.Status.REGISTER_ERROR){
                    FirebaseInstallationsException.a code = FirebaseInstallationsException.a.BAD_CONFIG;
                    FirebaseInstallationsException exception = new FirebaseInstallationsException();
                    installations.i(exception);
                }else{
                    // A cached status of NOT_GENERATED or ATTEMPT_MIGRATION is reported as an
                    // IOException asking for a retry. Any other status goes to j.
                    RegistrationStatus.Status cachedStatus = logAndPut.cachedStatus;
                    if (cachedStatus == RegistrationStatus.Status.NOT_GENERATED
                            || cachedStatus == RegistrationStatus.Status.ATTEMPT_MIGRATION
                    ){
                        IOException exception = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                        installations.i(exception);
                    }else{
                        installations.j(logAndPut);
                    }
                }
                // Returning here keeps case 0 from reaching the ViewFragment call below.
                return;
            }
            case 1:{
                VectorFragment fragment = ((VectorFragment.ScrollTask) target).fragment;
                // A fragment that is not added gets no callback at all.
                if (fragment.isAdded()){
                    // When forced, the ad helper binds to the refresh layout only if this fragment
                    // is the shared view model's current one.
                    if (force && fragment.adHelper != null && fragment.sharedViewModel.getCurrentFragment() == fragment){
                        fragment.adHelper.bind(fragment.binding.refreshLayout);
                    }
                    fragment.onLoadFinished(force);
                }
                return;
            }
        }
        ((ViewFragment.ViewTask) target).fragment.onLoadFinished(force);
    }

    public InstallationTask(int taskType, Object target, boolean force) {
        this.taskType = taskType;
        this.target = target;
        this.force = force;
    }
}
