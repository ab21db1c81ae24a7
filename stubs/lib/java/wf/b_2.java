// Stand-in for vivo push's IPushActionListener under its R8 name: a(state), 0 = success.
package wf;

public interface b_2 {
    void a(int state);
}
