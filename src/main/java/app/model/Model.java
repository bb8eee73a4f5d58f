package app.model;

/**
 * Root of the model types; BaseModel extends it.
 */
public interface Model {
}
