// Stand-in for Honor push's HonorPushCallback under its R8 name.
package sd;

public interface b_2<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
