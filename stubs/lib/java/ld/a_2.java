// Stand-in for OPPO push's ICallBackResultService under its R8 names: c = onRegister(code, registerID, ...).
package ld;

public interface a_2 {
    void a(int code, String appKey, String appSecret, String registerID);

    void c(int code, String registerID, String appKey, String appSecret);

    void b(int code, String appKey);

    void d(int code, int status);

    void e(int code, int status);

    void f(int code, String appKey, String appSecret);
}
