/*
 * Empty interface extending Model; implementers get only Model's members.
 */
package app.model;

public interface BaseModel extends Model{

}
