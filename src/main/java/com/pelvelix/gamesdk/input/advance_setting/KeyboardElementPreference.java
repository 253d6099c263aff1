/*
 * Keeps keyboard element beans in an in-memory map keyed by id, mirrored in a SharedPreferences
 * file named after the layout id, with each entry stored as a FastJSON string. The constructor
 * loads every stored entry into the map. addElement and deleteElement change the map and write
 * that one key through; saveElements rewrites every key in the map. Writes use apply, which
 * persists asynchronously.
 */
package com.pelvelix.gamesdk.input.advance_setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * 键盘配件Preference管理器，包含对所有键盘信息的CRUD
 */
public class KeyboardElementPreference {

    public final Context context;
    // 键盘配件集合
    public final Map<String , KeyboardBean> elements = new HashMap<>();

    // 当前键盘layout id，同时作为SharedPreferences文件名
    public final String keyboardLayoutId;

    /**
     * 构造方法
     */
    public KeyboardElementPreference(String keyboardLayoutId, Context context) {

        this.context = context;
        this.keyboardLayoutId = keyboardLayoutId;

        // 加载所有键盘配件
        Map<String, String> sharedPreferencesMap = (Map<String, String>)context.getSharedPreferences(keyboardLayoutId,0).getAll();
        // Mode 0 equals MODE_PRIVATE, so this opens the same file the write methods use; each
        // stored JSON string is parsed back into a bean under its key.
        for (Map.Entry<String, String> entry : sharedPreferencesMap.entrySet()){
            KeyboardBean keyboardBean = stringToJSON(entry.getValue());
            elements.put(entry.getKey(), keyboardBean);
        }

        System.out.println("wg_debug elements preference:" + elements);

    }

    /**
     * 新增键盘配件
     * @param id 键盘配件的id
     * @param elementBean 键盘配件信息
     * @return 0 表示成功，-1 表示id已存在
     */
    public int addElement(String id, KeyboardBean elementBean){

        // A duplicate id is rejected without touching the map or the file, so an existing bean is
        // never overwritten here; change it through the map and call saveElements instead.
        if(elements.containsKey(id)){
            return -1;
        }

        elements.put(id, elementBean);
        String json = JSONToString(elementBean);

        SharedPreferences sharedPreferences = context.getSharedPreferences(keyboardLayoutId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(id, json);
        // apply reports no failure, so the map is already updated even if the disk write later
        // fails.
        editor.apply();

        System.out.println("wg_debug elements preference:" + elements);
        return 0;
    }

    /**
     * 保存所有键盘配件
     */
    public void saveElements(){
        SharedPreferences sharedPreferences = context.getSharedPreferences(keyboardLayoutId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only puts keys; a key dropped from the map without deleteElement stays in the file.
        for (Map.Entry<String, KeyboardBean> entry : elements.entrySet()) {
            editor.putString(entry.getKey(), JSONToString(entry.getValue()));
        }
        editor.apply();

        System.out.println("wg_debug elements preference:" + elements);
    }

    /**
     * 删除键盘元素
     * @param id 键盘元素的id
     */
    public void deleteElement(String id) {

        // An unknown id is a no-op for both the map and the file.
        elements.remove(id);
        SharedPreferences sharedPreferences = context.getSharedPreferences(keyboardLayoutId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(id);
        editor.apply();

        System.out.println("wg_debug elements preference:" + elements);
    }

    /**
     * 返回所有elements
     */
    public Map<String, KeyboardBean> getElements() {
        // Returns the live map, so changes made through it are persisted only when saveElements
        // runs.
        return elements;
    }

    public final KeyboardBean stringToJSON(String s){

        // 使用 FastJSON 的静态方法 parseObject 进行解析
        return JSON.parseObject(s, KeyboardBean.class);
    }

    public final String JSONToString(KeyboardBean bean){
        // 使用 FastJSON 将 KeyboardBean 对象转换为 JSON 格式
        return JSON.toJSONString(bean);
    }
}
