/*
 * Single-method callback through which a caller receives one message string.
 */
package app.api;

public interface MessageListener {


    void onMessage(String message);
}
