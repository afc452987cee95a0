package com.bribevan.mc.xmlparser;

/** A model (layout) of a topic block with its items. */
public class Model implements java.io.Serializable {

    private String m_type;
    private java.util.List<Item> items;

    public String getM_type() {
        return m_type;
    }

    public void setM_type(String m_type) {
        this.m_type = m_type;
    }

    public java.util.List<Item> getItems() {
        return items;
    }

    public void setItems(java.util.List<Item> items) {
        this.items = items;
    }
}
