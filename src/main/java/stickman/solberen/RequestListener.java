/*
 * onUpdate, when it comes, always precedes onFinish; a failed fetch gives onFinish(0, null).
 */
package stickman.solberen;

public interface RequestListener {
    void onFinish(int status, String version);

    void onUpdate(boolean normalUpdate);
}
