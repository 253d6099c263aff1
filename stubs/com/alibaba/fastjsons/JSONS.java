package com.alibaba.fastjsons;

/**
 * Stand-in for the renamed copy of fastjson's JSON class that the auth SDK imports: fastjson's own
 * {@link com.alibaba.fastjson.JSON} under that name (toJSONString, parseObject).
 */
public abstract class JSONS extends com.alibaba.fastjson.JSON {
}
