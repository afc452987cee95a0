package com.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The choices of the photographer authentication forms: devices and abilities to tick (name shown,
 * code sent) and the two-level area tree (label shown, value sent).
 */
public class XmAuthOption implements Serializable {
    private List<PhotoDevicesDTO> photoDevices;
    private List<PhotoAbilitiesDTO> photoAbilities;
    private List<ChinaAreasDTO> chinaAreas;

    public List<PhotoDevicesDTO> getPhotoDevices() {
        return photoDevices == null ? new ArrayList<>() : photoDevices;
    }

    public void setPhotoDevices(List<PhotoDevicesDTO> photoDevices) {
        this.photoDevices = photoDevices;
    }

    public List<PhotoAbilitiesDTO> getPhotoAbilities() {
        return photoAbilities == null ? new ArrayList<>() : photoAbilities;
    }

    public void setPhotoAbilities(List<PhotoAbilitiesDTO> photoAbilities) {
        this.photoAbilities = photoAbilities;
    }

    public List<ChinaAreasDTO> getChinaAreas() {
        return chinaAreas == null ? new ArrayList<>() : chinaAreas;
    }

    public void setChinaAreas(List<ChinaAreasDTO> chinaAreas) {
        this.chinaAreas = chinaAreas;
    }

    /** A tickable choice; selected is the form's own state. */
    public static class PhotoDevicesDTO implements Serializable {
        private String name;
        private String code;
        private transient boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class PhotoAbilitiesDTO extends PhotoDevicesDTO {
    }

    public static class ChinaAreasDTO implements Serializable {
        private String label;
        private String value;
        private ArrayList<ChinaAreasDTO> children;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public ArrayList<ChinaAreasDTO> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<ChinaAreasDTO> children) {
            this.children = children;
        }

        /** The pickers show an item by its text. */
        @Override
        public String toString() {
            return label;
        }
    }
}
