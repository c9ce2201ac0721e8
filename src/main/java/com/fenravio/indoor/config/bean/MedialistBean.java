/*
 * Carries a time string and a list of media entries, each recording file type, id, name, path,
 * size, play order, index and a lan value. All fields are public and set by the constructors. Data
 * is a non-static inner class, so entries are created through an existing bean, as in bean.new
 * Data(...). Because the outer field keeps the list reference it was given, entries can be added
 * to that list after the outer bean is built.
 */
package com.fenravio.indoor.config.bean;

import java.util.List;

public class MedialistBean {
    public String time;
    public List<Data> data;

    public MedialistBean(String time, List<Data> data) {
        this.time = time;
        this.data = data;
    }

    public class Data {
        public int FileType;
        public int ID;
        public String MediaName;
        public String MediaPath;
        /**
         * Size is held as text, not a number, so no arithmetic or numeric sorting by size happens
         * here.
         */
        public String MediaSize;
        public int PlayOrder;
        public int index;
        public int lan;
        public Data(int FileType, int ID, String MediaName, String MediaPath, String MediaSize,int PlayOrder, int index , int lan) {
            this.FileType = FileType;
            this.ID = ID;
            this.MediaName = MediaName;
            this.MediaPath = MediaPath;
            this.MediaSize = MediaSize;
            this.PlayOrder = PlayOrder;
            this.index = index;
            this.lan = lan;
        }
        /**
         * Prints all eight fields, with the three strings quoted.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "FileType=" + FileType +
                    ", ID=" + ID +
                    ", MediaName='" + MediaName + '\'' +
                    ", MediaPath='" + MediaPath + '\'' +
                    ", MediaSize='" + MediaSize + '\'' +
                    ", PlayOrder=" + PlayOrder +
                    ", index=" + index +
                    ", lan=" + lan +
                    '}';
        }
    }
    @Override
    public String toString() {
        return "MedialistBean{" +
                "time='" + time + '\'' +
                ", data=" + data +
                '}';
    }
}
