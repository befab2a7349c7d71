// Stand-in for Agora's RTM SDK (io.agora.rtm, real-time messaging through Agora's servers).
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
