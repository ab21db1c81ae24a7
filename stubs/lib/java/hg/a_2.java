// Stand-in for vivo push's regId query listener under its R8 names: a = onFail(errorCode).
package hg;

public interface a_2 {
    void onSuccess(String regId);

    void a(Integer errorCode);
}
