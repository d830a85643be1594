/*
 * Base for types that read themselves from and write themselves to tagged streams.
 */
package crashreport.log;

/**
 * 模块名称：按标签读写的结构体基类
 */
public abstract class TaggedStruct {

    public abstract void readFrom(TaggedInputStream iS);

    public abstract void writeTo(TaggedOutputStream oS);
}
