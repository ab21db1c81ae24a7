// Stand-in for vivo push's IPushActionListener (SDK not served): state 0 = success.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
