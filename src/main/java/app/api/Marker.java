/*
 * An empty interface: implementing it adds no methods or behavior.
 */
package app.api;

public interface Marker {

}
